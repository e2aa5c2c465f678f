/*
 * Lets one session change ConfigManager properties temporarily, remembering in pendingValues each
 * property's value from before its first change. ConfigManager.previewOwners records which session
 * holds each changed property, and preview refuses a property another session holds. applyPreview
 * writes the remembered values back and then ends the session. endPreview only releases ownership
 * and forgets them, leaving the current values in place.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty0;

public final class PreviewSession {
    public final ConfigManager configManager;
    public boolean active;
    public final LinkedHashMap<KMutableProperty0, Object> pendingValues;

    public PreviewSession(ConfigManager configManager) {
        this.configManager = configManager;
        this.pendingValues = new LinkedHashMap<>();
        this.active = true;
    }

    public final void applyPreview() {
        // The stored values are the ones from before the preview, so this loop restores them.
        for (Map.Entry<KMutableProperty0, Object> entry : this.pendingValues.entrySet()) {
            this.configManager.setPropertyAny(entry.getKey(), entry.getValue());
        }
        endPreview();
    }

    public final void commitIfActive() {
        if (!this.active) {
            return;
        }
        applyPreview();
    }

    public final void endPreview() {
        for (KMutableProperty0 key : this.pendingValues.keySet()) {
            ConfigManager configManager = this.configManager;
            // Only entries this session owns are released; a key another session has claimed stays
            // with that session.
            if (configManager.previewOwners.get(key) == this) {
                configManager.previewOwners.remove(key);
            }
        }
        this.pendingValues.clear();
        this.active = false;
    }

    public final void preview(KMutableProperty0 property, Number value) {
        if (!this.active) {
            return;
        }
        ArrayList previewValues = new ArrayList<>();
        previewValues.add(new ConfigEdit(property, value));
        ConfigManager configManager = this.configManager;
        Iterable entries = configManager.getConfigBindings$app();
        LinkedHashMap uniqueMap = new LinkedHashMap<>();
        // A key edited twice keeps only its last value, moved to the end of the map.
        for (ConfigEdit entry : (ArrayList<ConfigEdit>) previewValues) {
            uniqueMap.remove(entry.property);
            uniqueMap.put(entry.property, entry);
        }
        Collection values = uniqueMap.values();
        Iterable iterable = CollectionsKt.toList(values);
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConfigEdit pv : (Iterable<ConfigEdit>) iterable) {
            Iterator it = entries.iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!((ConfigEntry) next).key.equals(pv.property));
            ConfigEntry configEntry = (ConfigEntry) next;
            // Each rejection returns before any property is set, because changes are only applied
            // in the second loop.
            if (configEntry == null) {
                return;
            }
            KMutableProperty0 key = configEntry.key;
            ConfigSpec spec = configEntry.spec;
            // Rejected when the spec is not previewable, or when it is paid and the user is not
            // entitled.
            if (!configManager.entitlementProvider.isEntitled() && spec.entitlement == BindingKind.PAID || !spec.previewable) {
                return;
            }
            PreviewSession sessionOwner = (PreviewSession) configManager.previewOwners.get(key);
            if (sessionOwner != null && sessionOwner != this) {
                return;
            }
            pairs.add(new Triple(key, key.get(), ConfigEntry.coerceValue(configEntry, pv.value)));
        }
        for (Triple entryPair : (ArrayList<Triple>) pairs) {
            KMutableProperty0 key = (KMutableProperty0) entryPair.getFirst();
            Object oldValue = entryPair.getSecond();
            Object newValue = entryPair.getThird();
            Object original = this.pendingValues.get(key);
            if (original == null) {
                original = oldValue;
            }
            configManager.setPropertyAny(key, newValue);
            // Example: a property at 10 previewed to 12 stores 10 and claims ownership. A second
            // preview to 15 keeps 10 stored. A preview back to 10 matches the stored value, so the
            // entry and the ownership are dropped.
            if (Intrinsics.areEqual(newValue, original)) {
                this.pendingValues.remove(key);
                if (configManager.previewOwners.get(key) == this) {
                    configManager.previewOwners.remove(key);
                }
            } else {
                if (!this.pendingValues.containsKey(key)) {
                    this.pendingValues.put(key, oldValue);
                }
                configManager.previewOwners.put(key, this);
            }
        }
    }
}
