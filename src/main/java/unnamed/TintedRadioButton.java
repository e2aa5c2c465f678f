/*
 * Radio button with compat tinting for its button drawable, background and compound drawables,
 * plus emoji-aware text, done through four helpers. The constructor loads each helper's attributes
 * with the radioButtonStyle default. The overridden setters forward each change to the matching
 * helper so tints are applied again after the framework changes a drawable. Null checks on the
 * helper fields cover overrides that the superclass constructor calls before the fields are
 * assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.selritor.loginputandroid.R;

public class TintedRadioButton extends RadioButton implements androidx.core.widget.TintableCompoundButton, CompoundDrawableTintTarget {

    public final ButtonDrawableHelper buttonHelper;

    public final BackgroundTintHelper backgroundHelper;

    public final TextHelper compoundHelper;

    /**
     * Created lazily by getEmojiTextViewHelper, because setters such as setAllCaps or setFilters
     * can run from the superclass constructor before this object's own initialization.
     */
    public EmojiTextHelper emojiTextHelper;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.radioButtonStyle);
        // The theme check runs right after super, before any helper is created.
        ThemeChecker.checkTheme(this, getContext());
        ButtonDrawableHelper buttonDrawableHelper = new ButtonDrawableHelper(this);
        this.buttonHelper = buttonDrawableHelper;
        // Each helper reads its styled attributes with the same default style attribute that was
        // passed to super.
        buttonDrawableHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        BackgroundTintHelper backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundHelper;
        backgroundHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        TextHelper compoundDrawablesHelper = new TextHelper(this);
        this.compoundHelper = compoundDrawablesHelper;
        compoundDrawablesHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
        // Goes through the lazy getter, which reuses any instance already created during
        // superclass construction.
        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    private EmojiTextHelper getEmojiTextViewHelper() {
        EmojiTextHelper emojiTextViewHelper = this.emojiTextHelper;
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextHelper(this);
            this.emojiTextHelper = emojiTextViewHelper;
        }
        return emojiTextViewHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // After the superclass refreshes the drawable state, the background and compound tints are
        // reapplied so they follow the new state.
        super.drawableStateChanged();
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            background.applySupportBackgroundTint();
        }
        TextHelper compound = this.compoundHelper;
        if (compound != null) {
            compound.applyCompoundDrawablesTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            return background.getSupportBackgroundTintList();
        } else {
            return null;
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper background = this.backgroundHelper;
        if (background != null) {
            return background.getSupportBackgroundTintMode();
        } else {
            return null;
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        ButtonDrawableHelper button = this.buttonHelper;
        if (button != null) {
            // Returns the tint stored on the helper, not one read back from the drawable.
            return button.tintList;
        } else {
            return null;
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        ButtonDrawableHelper button = this.buttonHelper;
        if (button != null) {
            return button.tintMode;
        } else {
            return null;
        }
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // The emoji helper is told about all-caps after the framework has applied it.
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        super.setBackgroundResource(backgroundResId);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            // After the framework sets the background, the background helper gets the new resource
            // id.
            helper.onSetBackgroundResource(backgroundResId);
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id through PairFactory.getDrawable and routes it to the Drawable overload,
        // so tint handling happens in one place.
        setButtonDrawable(PairFactory.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        ButtonDrawableHelper button = this.buttonHelper;
        if (button != null) {
            // skipNextApply flips on each call: a call that finds it false sets it and applies the
            // tint, and the next call only clears it. For example, three successive calls apply
            // the tint on the first and third only.
            if (button.skipNextApply) {
                button.skipNextApply = false;
            } else {
                button.skipNextApply = true;
                button.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        TextHelper compound = this.compoundHelper;
        // Compound tints are reapplied after every compound drawable change, in both the absolute
        // and the relative form.
        if (compound != null) {
            compound.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        TextHelper compound = this.compoundHelper;
        if (compound != null) {
            compound.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The emoji helper may wrap or extend the filter array before it reaches the superclass.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        ButtonDrawableHelper helper = this.buttonHelper;
        if (helper != null) {
            // Storing the tint list also sets hasTint and applies it at once; the mode setter
            // below does the same with hasTintMode.
            helper.tintList = tint;
            helper.hasTint = true;
            helper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        ButtonDrawableHelper helper = this.buttonHelper;
        if (helper != null) {
            helper.tintMode = tintMode;
            helper.hasTintMode = true;
            helper.applyButtonTint();
        }
    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        TextHelper helper = this.compoundHelper;
        // Stores the tint on the helper, then reapplies it to the current compound drawables.
        helper.setCompoundDrawableTintList(tint);
        helper.applyCompoundDrawablesTints();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        TextHelper helper = this.compoundHelper;
        helper.setCompoundDrawableTintMode(tintMode);
        helper.applyCompoundDrawablesTints();
    }
}
