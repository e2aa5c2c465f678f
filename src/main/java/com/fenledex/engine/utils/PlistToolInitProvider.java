/*
 * Captures the application context into the shared AppUtils.appContext field as soon as the
 * provider is created, since Android creates content providers when the process starts, before the
 * Application's onCreate. The provider serves no data: every query, insert, update, delete and
 * type lookup returns null or zero.
 */
package com.fenledex.engine.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.AppUtils;

public final class PlistToolInitProvider extends ContentProvider {
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context;
        context = getContext();
        // Stores the application-level context rather than the provider's own context, and stays
        // null when getContext returns null.
        AppUtils.appContext = context != null ? context.getApplicationContext() : null;
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
