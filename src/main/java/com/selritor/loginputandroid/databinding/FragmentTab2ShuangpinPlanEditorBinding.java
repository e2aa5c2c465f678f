/*
 * Holds the views of the shuangpin plan editor layout as final fields, so the editor reaches them
 * without view lookups. Each reference is set once by the constructor and never reassigned. The
 * class does no inflating or lookup of its own, so whoever builds it must pass views already found
 * in that layout.
 */
package com.selritor.loginputandroid.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of {@code res/layout/fragment_tab2_shuangpin_plan_editor.xml}. */
public final class FragmentTab2ShuangpinPlanEditorBinding {
    public final LinearLayout root;
    public final MaterialButton btnAddSpecialRule;
    public final MaterialButton btnSave;
    public final MaterialCardView cardBuiltinInfo;
    public final TextInputEditText etPlanName;
    public final RecyclerView rvSheng;
    public final RecyclerView rvSpecial;
    public final RecyclerView rvYun;

    /**
     * No argument is checked, so a null passed here stays null in its field and fails only when
     * the editor uses it.
     */
    public FragmentTab2ShuangpinPlanEditorBinding(LinearLayout root, MaterialButton btnAddSpecialRule,
            MaterialButton btnSave, MaterialCardView cardBuiltinInfo, TextInputEditText etPlanName,
            RecyclerView rvSheng, RecyclerView rvSpecial, RecyclerView rvYun) {
        this.root = root;
        this.btnAddSpecialRule = btnAddSpecialRule;
        this.btnSave = btnSave;
        this.cardBuiltinInfo = cardBuiltinInfo;
        this.etPlanName = etPlanName;
        this.rvSheng = rvSheng;
        this.rvSpecial = rvSpecial;
        this.rvYun = rvYun;
    }
}
