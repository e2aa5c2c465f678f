/*
 * Bundles several unrelated roles in one final class, chosen by which constructor ran and recorded
 * in kind: 0 wraps an ImageView for tinting, 1 holds a shader or color state list parsed from XML,
 * 2 indexes a keyboard view's buttons by key code, 3 holds a LayoutInflater, 4 is an HTTP status
 * line and 5 is empty. The public fields target, extra and level mean different things for each
 * kind, so every instance method casts them and only works on instances of its matching kind. For
 * kind 2 the constructor walks the view tree once to build a key-code map. The update methods then
 * find buttons through that map or by view id and rewrite their labels, icons, content
 * descriptions and layout weights. The static createFromXml turns a gradient or selector resource
 * into a kind 1 instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Multi-purpose holder; {@link #kind} tells which role an instance plays
 * (image tint helper, complex color, keyboard key set, inflater holder, HTTP status line).
 */
public final class KeyboardLayout {

    /**
     * Role selector, fixed by the constructor: 0 image tint, 1 complex color, 2 key set, 3
     * inflater, 4 status line, 5 empty; toString reads it and only kind 4 changes its output.
     */
    public final int kind;
    /**
     * Main object for the kind: the ImageView, Shader, root View, LayoutInflater or HttpProtocol;
     * it stays null for kind 5 and for a kind 1 built from a selector.
     */
    public Object target;
    /**
     * Secondary object: the TintInfo for kind 0, the ColorStateList for kind 1, the key-code map
     * for kind 2 and the reason phrase for kind 4.
     */
    public Object extra;
    /**
     * Integer slot: the default color for kind 1, the status code for kind 4, and for kind 2 the
     * last action type passed to updateReturnIcons.
     */
    public int level;
    /** Kind 2: the keyboard root view and its key buttons by key code (the same objects as target and extra). */
    public View rootView;
    /**
     * Maps each positive key code to every Button carrying it; it is the same map object as extra,
     * so lookups through either field see the same entries.
     */
    public LinkedHashMap buttonsByKey;

    /**
     * Builds kind 2 from a keyboard root view by grouping its buttons under their key codes.
     */
    public KeyboardLayout(View target) {
        kind = 2;
        this.target = target;
        this.rootView = target;
        LinkedHashMap<Integer, Button[]> buttonsByKey = new LinkedHashMap<>();
        this.extra = buttonsByKey;
        this.buttonsByKey = buttonsByKey;
        // The walk covers target itself and then all of its descendants, so a root that is itself
        // a Button is indexed too.
        final Iterator itr = SequencesKt.sequence((Function2) ViewChildrenCollectorKt.viewAndDescendants(target)).iterator();
        while (itr.hasNext()) {
            final View kv = (View) itr.next();
            final int code = ImeFlags.keyCodeOf(kv);
            final Button btn = kv instanceof Button ? (Button)kv : null;
            // Only Buttons with a key code above zero are indexed; other views and buttons whose
            // code is zero or negative are skipped.
            if (btn == null || code <= 0) {
                continue;
            }
            // The first button for a code gets a one-element array, which keeps the common case
            // free of copying.
            if (buttonsByKey.get(code) == null) {
                buttonsByKey.put(code, new Button[]{ btn });
                continue;
            }
            // A repeated code grows the array by one and keeps traversal order: two buttons with
            // code 7 give [b1] first and then a copy of length 2 with b2 at index 1. Insertion
            // order of the codes is also kept by the LinkedHashMap.
            Button[] existing = buttonsByKey.get(code);
            int length = existing.length;
            Button[] grown = Arrays.copyOf(existing, length + 1);
            grown[length] = btn;
            buttonsByKey.put(code, grown);
        }
    }

    /**
     * Parses a color resource whose root tag is gradient or selector into a kind 1 instance; any
     * other root tag throws XmlPullParserException.
     */
    public static KeyboardLayout createFromXml(@NonNull Resources r, @XmlRes int resId,
                                             @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final XmlPullParser parser = r.getXml(resId);
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips the prolog, comments and text until the first start tag; an empty document ends
        // the loop at END_DOCUMENT and is rejected just below.
        while ((type=parser.next()) != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT) {}

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();
        switch (name) {
            case "gradient":
                return KeyboardLayout.createFromXmlInner(r, parser, attrs, theme);
            case "selector":
                // A selector becomes a ColorStateList with no shader, and level stores its default
                // color.
                ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme);
                return new KeyboardLayout(null, colorStateList, colorStateList.getDefaultColor());
            default:
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": unsupported complex color tag " + name);
        }
    }

    /**
     * Builds a gradient Shader from one gradient element whose start tag the parser is positioned
     * on; it consumes the parser up to that element's end tag.
     */
    private static KeyboardLayout createFromXmlInner(@NonNull Resources r,
                                                     @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
                                                     @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
        final String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() +
                    ": invalid gradient color tag " + name);
        }

        TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, androidx.core.R.styleable.GradientColor);
        int type = 0;
        float cX, cY, startX, startY, endX, endY;
        float gradientRadius = 0f;
        cX = cY = startX = startY = endX = endY = 0f;
        int startColor = 0, centerColor = 0, endColor = 0, tileMode = 0;
        // Each attribute is read from the styled array only when the tag itself carries the
        // android: attribute, otherwise it stays 0. Values supplied only through a style or theme
        // are therefore not picked up for these fields.
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "startX") != null) {
            startX = a.getFloat(8, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "startY") != null) {
            startY = a.getFloat(9, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "endX") != null) {
            endX = a.getFloat(10, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "endY") != null) {
            endY = a.getFloat(11, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "centerX") != null) {
            cX = a.getFloat(3, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "centerY") != null) {
            cY = a.getFloat(4, 0f);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "type") != null) {
            type = a.getInt(2, 0);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "startColor") != null) {
            startColor = a.getColor(0, 0);
        }
        // Whether centerColor is present, not its value, decides later between a two-stop and a
        // three-stop gradient, so an explicit centerColor of 0 still counts.
        boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "centerColor") != null;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "centerColor") != null) centerColor = a.getColor(7, 0);

        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "endColor") != null) {
            endColor = a.getColor(1, 0);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "tileMode") != null) {
            tileMode = a.getInt(6, 0);
        }
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                "gradientRadius") != null) {
            gradientRadius = a.getFloat(5, 0f);
        }
        // Recycled once every attribute value has been copied into locals, before the child
        // elements are parsed.
        a.recycle();

        @Nullable
        ColorStops colorStops;
        // Load all children of the gradient
        final int innerDepth = parser.getDepth() + 1;

        final ArrayList<Integer> colorList = new ArrayList<>(20);
        final ArrayList<Float> offsetList = new ArrayList<>(20);
        int eventType;
        // Stops at END_DOCUMENT or at the first END_TAG shallower than the items, which is the
        // gradient's own end tag. Deeper end tags keep the loop going.
        while ((eventType=parser.next()) != XmlPullParser.END_DOCUMENT &&
                ((parser.getDepth() >= innerDepth) || (eventType != XmlPullParser.END_TAG))) {
            // Only start tags exactly one level down are examined; text, end tags and nested
            // descendants are skipped, and start tags not named item are ignored.
            if (eventType != XmlPullParser.START_TAG || parser.getDepth() > innerDepth) {
                continue;
            }

            if (parser.getName().equals("item")) {
                TypedArray itemAttrs = TypedArrayUtils.obtainAttributes(r, theme, attrs, androidx.core.R.styleable.GradientColorItem);
                final boolean hasColor = itemAttrs.hasValue(0);
                final boolean hasOffset = itemAttrs.hasValue(1);

                // An item missing either color or offset aborts the whole parse with an exception
                // rather than being skipped.
                if (hasColor && hasOffset) {
                    int color = itemAttrs.getColor(0, 0);
                    float offset =  itemAttrs.getFloat(1, 0f);
                    itemAttrs.recycle();
                    colorList.add(color);
                    offsetList.add(offset);
                } else {
                    throw new XmlPullParserException(parser.getPositionDescription() +
                            ": <item> tag requires a 'color' attribute and a 'offset' " +
                            "attribute!");
                }
            }
        }

        // We have some item to load and construct color gradient, so we should override
        // those base color settings from attributes or theme
        if (colorList.size() > 0) {
            // When at least one item exists, the item colors and offsets replace startColor,
            // centerColor and endColor entirely.
            colorStops = new ColorStops(colorList, offsetList);
        } else colorStops = null;

        if (colorStops == null) {
            // If there are no child of the gradient, use these attributes to construct a
            // color gradient with 2 or 3 color items
            if (hasCenterColor) {
                // With no items, colors come from the attributes: three stops when centerColor was
                // given, otherwise start and end only.
                colorStops = new ColorStops(startColor, centerColor, endColor);
            } else {
                colorStops = new ColorStops(startColor, endColor);
            }
        }

        // Gradient type 1 builds a radial shader, 2 a sweep shader, and anything else, including
        // an absent type, a linear one.
        if (type == 1) {
            // <gradient> tag is required 'gradientRadius' attribute when using
            // android:type='radial'
            if (gradientRadius > 0f) {
                // The tile mode maps 1 to REPEAT and 2 to MIRROR; 0 and any other value fall back
                // to CLAMP. The same mapping is used for the linear case.
                return new KeyboardLayout(new RadialGradient(cX, cY, gradientRadius,
                        (int[]) colorStops.colors, (float[]) colorStops.offsets,
                        tileMode == 1 ? Shader.TileMode.REPEAT :
                                (tileMode == 2 ? Shader.TileMode.MIRROR :
                                        Shader.TileMode.CLAMP)), null, 0);
            } else {
                throw new XmlPullParserException("<gradient> tag requires" +
                        " 'gradientRadius' attribute with radial type");
            }
        } else if (type == 2) {
            // The sweep shader takes only the center and the stops; startX through endY, tileMode
            // and gradientRadius are unused here.
            return new KeyboardLayout(new SweepGradient(cX, cY,
                    (int[])colorStops.colors, (float[])colorStops.offsets), null, 0);
        } else
            return new KeyboardLayout(new LinearGradient(startX, startY, endX, endY,
                    (int[]) colorStops.colors, (float[]) colorStops.offsets,
                    tileMode == 1 ? Shader.TileMode.REPEAT :
                            (tileMode == 2 ? Shader.TileMode.MIRROR :
                                    Shader.TileMode.CLAMP)), null, 0);
    }

    /**
     * Returns a panel and its list to a fully shown state after a possibly interrupted animation:
     * clearing the animations first stops them from applying further changes, then visibility and
     * both alphas are forced back to visible and 1.
     */
    public static void resetLayoutAnimation(@NonNull FrameLayout layout, @NonNull RecyclerView recyclerView){
        layout.clearAnimation();
        recyclerView.clearAnimation();
        layout.setVisibility(View.VISIBLE);
        layout.setAlpha((float)1);
        recyclerView.setAlpha((float)1);
    }

    /**
     * Kind 0 only: re-applies the stored TintInfo to the ImageView's current drawable. Nothing
     * happens when the view has no drawable or no TintInfo is stored.
     */
    public void applyImageTint(){
        ImageView imageView = (ImageView) this.target;
        final Drawable d = imageView.getDrawable();
        if(d!=null){
            // The drawable is passed to DrawableUtil.mutateDrawable before any tint is applied to
            // it.
            DrawableUtil.mutateDrawable(d);
        }
        if(d!=null){
            TintInfo tint = (TintInfo) this.extra;
            if(tint!=null){
                // The view's current drawable state is passed in, so a stateful tint picks the
                // color matching states such as pressed or focused.
                DrawableTints.applyTint(d,tint,imageView.getDrawableState());
            }
        }
    }

    /**
     * Kind 2 only: relabels the number-toggle key and the emoji key for the current input state.
     */
    public void updateSpecialKeys(boolean inputType, boolean pinyinSelected, boolean isChinese,
                                  @NonNull CaseMode mode){
        View root = (View) this.target;
        // getClass() on a null mode throws NullPointerException here, before any view is touched.
        mode.getClass();
        Button case123Button = (Button) root.findViewById(R.id.lowercase123);
        if(case123Button != null){
            Integer lblRes;
            // Shows the back label in two cases: pinyin selected with inputType true, or a Chinese
            // layout without pinyin while in PUNC mode. For example, isChinese true,
            // pinyinSelected false and mode PUNC gives kbtn_back; the same with mode not PUNC
            // gives kbtn_number.
            if (pinyinSelected && inputType || isChinese && !pinyinSelected && mode == CaseMode.PUNC) {
                lblRes = R.string.kbtn_back;
            } else {
                lblRes = null;
            }
            int resId = lblRes != null ? lblRes : R.string.kbtn_number;
            case123Button.setText((CharSequence)root.getContext().getString(resId));
            // In the back case the spoken description reuses the text just set on the button;
            // otherwise it uses the separate accessibility string for the number key.
            CharSequence descriptionRes = resId == R.string.kbtn_back ?
                    case123Button.getText() : (CharSequence)root.getContext().getString(
                            R.string.a11y_number);
            case123Button.setContentDescription((CharSequence)descriptionRes);
        }

        Button oneEmojiButton = (Button)root.findViewById(R.id.lowercaseemoji);
        MaterialButton emojiButton = oneEmojiButton instanceof MaterialButton ? (MaterialButton)oneEmojiButton : null;
        // The emoji key is only changed when it is a MaterialButton, because setIcon is needed;
        // for a plain Button or a missing view the method ends here.
        if(emojiButton == null) return;

        Map symbolMap = PunctMaps.map;
        // In Chinese pinyin mode the icon is removed and the key shows the Chinese-mode text;
        // otherwise the emoji icon comes back and the text is cleared.
        if(isChinese && pinyinSelected){
            emojiButton.setIcon((Drawable)null);
            emojiButton.setText((CharSequence)root.getContext().getString(
                    R.string.kbtn_mode_chinese));
            emojiButton.setContentDescription((CharSequence)root.getContext().getString(
                    R.string.a11y_mode_chinese));
            return;
        }
        emojiButton.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.emoji_normal));
        emojiButton.setText((CharSequence)"");
        emojiButton.setContentDescription((CharSequence)root.getContext().getString(
                R.string.a11y_emoji));
    }

    /**
     * Kind 2 only: the buttons registered under key code 5, or null when none were found.
     */
    public Button[] getReturnButtons(){
        return (Button[]) ((LinkedHashMap) this.extra).get(5);
    }

    /**
     * Kind 2 only: the buttons registered under key code 2, or null when none were found.
     */
    public Button[] getShiftButtons(){
        return (Button[]) ((LinkedHashMap) this.extra).get(2);
    }

    /**
     * Kind 1 only: true just for a selector-based color, meaning no shader and a ColorStateList
     * that varies by state. Gradients and single-color lists give false.
     */
    public boolean hasStatefulTint(){
        if((Shader)this.target == null){
            ColorStateList tints = (ColorStateList) this.extra;
            if(tints != null && tints.isStateful()){
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 0 only: reads the AppCompatImageView attributes for the wrapped view and applies the
     * source drawable, tint list and tint mode from them.
     */
    public void loadAttributes(AttributeSet attr, int defStyle){
        ImageView imageView = (ImageView) this.target;
        TintTypedArray gic = TintTypedArray.obtainStyledAttributes(imageView.getContext(), attr, androidx.appcompat.R.styleable.AppCompatImageView, defStyle, 0);
        TypedArray typedArray = gic.getWrappedTypeArray();
        // Stores the raw attribute data on the view for tooling such as the layout inspector; the
        // view's appearance is unchanged.
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(),
                androidx.appcompat.R.styleable.AppCompatImageView, attr, gic.getWrappedTypeArray(), defStyle, 0);

        try{
            Drawable normalD = imageView.getDrawable();
            // A drawable already set on the view wins; the resource at index 1 is loaded only when
            // the view has none, with -1 meaning the attribute is absent.
            if(normalD == null){
                int resId = typedArray.getResourceId(1, -1);
                if(resId != -1){
                    normalD = ImeFlags.getDrawableCompat(imageView.getContext(), resId);
                    if(normalD != null) imageView.setImageDrawable(normalD);
                }
            }
            if(normalD != null) DrawableUtil.mutateDrawable(normalD);

            // Tint list and tint mode are applied only when present, so an existing tint on the
            // view is kept when the XML has none.
            if(typedArray.hasValue(2)){
                ColorStateList tintColorStateList = gic.getColorStateList(2);
                imageView.setImageTintList(tintColorStateList);
            }

            if(typedArray.hasValue(3)){
                int i = typedArray.getInt(3, -1);
                // An unrecognised mode value parses to the null default, which clears the tint
                // mode on the view.
                PorterDuff.Mode mode = DrawableUtils.parseTintMode(i, null);
                imageView.setImageTintMode(mode);
            }

        }finally {
            // Recycling in finally returns the styled array to the pool even if loading a drawable
            // throws. typedArray is the same wrapped array, so it must not be used after this.
            gic.recycle();
        }
    }

    /**
     * Kind 2 only: shows or hides the nine-key pinyin candidate list and adjusts its share of a
     * LinearLayout row.
     */
    public void setPinyinSelectorVisible(boolean visible){
        View root = (View)this.target;
        RecyclerView candidateView = (RecyclerView) root.findViewById(R.id.nine_key_pinyin_selector);
        if(candidateView!=null){
            candidateView.setVisibility(visible ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams lp = candidateView.getLayoutParams();
            LinearLayout.LayoutParams lpa = lp instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) lp : (LinearLayout.LayoutParams)null;
            if(lpa != null){
                // A visible list takes weight 0.19 and a hidden one 0, so its former share goes
                // back to its weighted siblings. setLayoutParams is called again so the new weight
                // triggers a fresh layout.
                lpa.weight = visible ? 0.19F : 0.0F;
                candidateView.setLayoutParams((ViewGroup.LayoutParams)lpa);
            }
        }
    }

    /**
     * Kind 2 only: runs updateSpecialKeys with the same arguments, then always resets the nine-key
     * mode switch to its English label and description, whatever the arguments are.
     */
    public void updateModeLabels(boolean inputType, boolean pinyinSelected, boolean isChinese,
                                 @NonNull CaseMode caseMode){
        View view = (View) this.target;
        caseMode.getClass();
        this.updateSpecialKeys(inputType, pinyinSelected, isChinese, caseMode);

        Button modeSwitch = (Button) view.findViewById(R.id.nineKeyModeSwitch);
        if(modeSwitch != null){
            modeSwitch.setText(view.getContext().getString(R.string.kbtn_mode_english));
            modeSwitch.setContentDescription(view.getContext().getString(R.string.a11y_mode_english));
        }
    }

    /**
     * Kind 2 only: switches the nine-key layout between showing and hiding its zero key. Nothing
     * changes unless the zero, number and space keys all exist in the view.
     */
    public void updateNumberKeys(boolean showNumbers){
        LinkedHashMap keyButton = (LinkedHashMap) this.extra;
        View root = (View)this.target;
        Button keyZero = root.findViewById(R.id.nineKey0);
        Button keyNumber = root.findViewById(R.id.nineKeyNumber);
        Button keySpace = root.findViewById(R.id.nineKeySpace);
        if(keyZero != null && keyNumber != null && keySpace != null){
            if(showNumbers){
                keyZero.setVisibility(View.VISIBLE);
            }else{
                keyZero.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams lp1 = keyNumber.getLayoutParams();
            LinearLayout.LayoutParams param1 = lp1 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams)lp1 : null;

            ViewGroup.LayoutParams lp2 = keySpace.getLayoutParams();
            LinearLayout.LayoutParams param2 = lp2 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams)lp2 : null;

            // Weights are changed only when both keys sit in LinearLayout params. The number key
            // stays at 1.0, and the space key grows from 1.4 to 2.4 when the zero key is hidden,
            // so it takes 1.0 more of the row.
            if(param1 != null && param2 != null){
                if(showNumbers){
                    param1.weight = 1.0f;
                    param2.weight = 1.4f;
                }else{
                    param1.weight = 1.0f;
                    param2.weight = 2.4f;
                }

                keyNumber.setLayoutParams(param1);
                keySpace.setLayoutParams(param2);
            }

            // The number key reads back while numbers are shown and number otherwise, so the same
            // key toggles the two states.
            String text = showNumbers ? root.getContext().getString(
                    R.string.kbtn_back) : root.getContext().getString(R.string.kbtn_number);
            keyNumber.setText((CharSequence)text);

            // Each map entry pairs a key code with a string resource; every button under that code
            // gets the string, and codes with no buttons are skipped.
            Iterator labelIterator = (showNumbers ? KeyMaps.backLabels : KeyMaps.labels).entrySet().iterator();
            while(labelIterator.hasNext()){
                Map.Entry entry = (Map.Entry)labelIterator.next();
                int key = ((Number)entry.getKey()).intValue();
                int value = ((Number)entry.getValue()).intValue();

                Button[] buttons = (Button[]) keyButton.get(key);
                if(buttons != null){
                    for (Button button : buttons) {
                        button.setText(root.getContext().getString(value));
                    }
                }
            }

            // Buttons under key code 299 are always labelled with kbtn_0 after the map loop, so
            // this label wins over any map entry for that code.
            Button[] zeroButtons = (Button[]) keyButton.get(299);
            if(zeroButtons != null){
                for (Button button : zeroButtons) {
                    button.setText(root.getContext()
                            .getString(R.string.kbtn_0));
                }
            }
        }
    }

    /**
     * Kind 2 only: picks the return-key icon for an editor action type and records the type in
     * level. Only MaterialButton return keys change, and their text is cleared so just the icon
     * shows.
     */
    public void updateReturnIcons(int type){
        View root = (View)this.target;
        this.level = type;
        String emptyText = "";
        switch(type){
            // GO, SEND and NEXT share the arrow icon.
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_NEXT:
                Button[] viewButtons = this.getReturnButtons();
                if(viewButtons != null){
                    for (Button button : viewButtons) {
                        MaterialButton returnKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                        if(returnKey!=null){
                            returnKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.return_arrow));
                            returnKey.setText((CharSequence) emptyText);
                        }
                    }
                }
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                Button[] searchButtons = this.getReturnButtons();
                if(searchButtons!=null){
                    for (Button button : searchButtons) {
                        MaterialButton returnKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                        if(returnKey!=null){
                            returnKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.return_search));
                            returnKey.setText((CharSequence) emptyText);
                        }
                    }
                }
                break;
            // Any other action value, including DONE, NONE and unknown values, gets the normal
            // return icon.
            default:
                Button[] returnKeys = this.getReturnButtons();
                if(returnKeys!=null){
                    for (Button button : returnKeys) {
                        MaterialButton returnKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                        if(returnKey!=null){
                            returnKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.return_normal));
                            returnKey.setText((CharSequence) emptyText);
                        }
                    }
                }
        }
    }

    /**
     * Kind 2 only: sets the shift keys' look for the case mode. When capsActive is true it
     * overrides the mode and shows a text label.
     */
    public void updateShiftKeys(@NonNull CaseMode mode, boolean capsActive){
        View root = (View) this.target;
        mode.getClass();
        if(capsActive){
            Button[] shiftButtons = this.getShiftButtons();
            if(shiftButtons!=null){
                for (Button button : shiftButtons) {
                    MaterialButton shiftKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                    if(shiftKey!=null){
                        shiftKey.setIcon((Drawable)null);
                        shiftKey.setText((CharSequence)root.getContext().getString(R.string.kbtn_14key_shift));
                        shiftKey.setContentDescription((CharSequence)root.getContext().getString(
                                R.string.a11y_py_separator));
                    }
                }
            }
            return;
        }
        // The mapping depends on the declaration order of CaseMode, so reordering its constants
        // changes which look each mode gets: 0 shows the punctuation label, 1 the upper-case icon,
        // 2 the normal shift icon.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            Button[] shiftButtons = this.getShiftButtons();
            if(shiftButtons!=null){
                for (Button button : shiftButtons) {
                    MaterialButton shiftKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                    if(shiftKey!=null){
                        shiftKey.setIcon((Drawable)null);
                        shiftKey.setText((CharSequence)root.getContext().getString(R.string.kbtn_puncs));
                        shiftKey.setContentDescription((CharSequence)root.getContext().getString(
                                R.string.a11y_symbol));
                    }
                }
            }
        } else if (ordinal == 1) {
            // In mode 1 the shared ImeFlags.capsLockOn flag chooses between the caps-lock icon and
            // the single upper-case icon.
            if(ImeFlags.capsLockOn){
                Button[] shiftButtons = this.getShiftButtons();
                if(shiftButtons!=null){
                    for (Button button : shiftButtons) {
                        MaterialButton shiftKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                        if(shiftKey!=null){
                            shiftKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.shift_lock));
                            shiftKey.setText((CharSequence)"");
                            shiftKey.setContentDescription((CharSequence)root.getContext().getString(
                                    R.string.a11y_shift_capslock));
                        }
                    }
                }
            } else{
                Button[] shiftButtons = this.getShiftButtons();
                if(shiftButtons!=null){
                    for (Button button : shiftButtons) {
                        MaterialButton shiftKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                        if(shiftKey!=null){
                            shiftKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.shift_upper));
                            shiftKey.setText((CharSequence)"");
                            shiftKey.setContentDescription((CharSequence)root.getContext().getString(
                                    R.string.a11y_shift_uppercase));
                        }
                    }
                }
            }
        } else if (ordinal == 2) {
            Button[] shiftButtons = this.getShiftButtons();
            if(shiftButtons!=null){
                for (Button button : shiftButtons) {
                    MaterialButton shiftKey = button instanceof MaterialButton ? (MaterialButton) button : null;
                    if(shiftKey!=null){
                        shiftKey.setIcon(ImeFlags.getDrawableCompat(root.getContext(), R.drawable.shift_normal));
                        shiftKey.setText((CharSequence)"");
                        shiftKey.setContentDescription((CharSequence)root.getContext().getString(
                                R.string.a11y_shift));
                    }
                }
            }
        } else {
            // An ordinal outside 0 to 2 is reported through WhenErrors.noBranchMatched.
            WhenErrors.noBranchMatched();
        }
    }

    /**
     * Kind 2 only: writes a label onto every button registered under key code 126. A null label
     * throws NullPointerException at the getClass() call.
     */
    public void setSpaceLabel(@NonNull String label, boolean english) {
        label.getClass();
        // A blank label, empty or only whitespace, is replaced by the English or the default space
        // string depending on english, so the key never shows an empty label.
        if(StringsKt.isBlank(label)){
            View view = (View) this.target;
            if(english){
                label = view.getContext().getString(R.string.space_english);
            }else{
                label = view.getContext().getString(R.string.kbtn_space);
            }
            label.getClass();
        }
        Button[] spaceButtons = (Button[])((LinkedHashMap)this.extra).get(126);
        if (spaceButtons != null) {
            for (Button button : spaceButtons) {
                button.setText((CharSequence)label);
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 4 gets a custom form: the protocol, the status code and the message joined by
        // single spaces. HTTP_1_1 with 404 and "Not Found" gives "HTTP/1.1 404 Not Found".
        switch (this.kind) {
            case 4:
                StringBuilder builder = new StringBuilder();
                // Any protocol other than HTTP_1_0, including null, is written as HTTP/1.1.
                if ((HttpProtocol) this.target == HttpProtocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }

                builder.append(' ');
                builder.append(this.level);
                builder.append(' ');
                return builder.append((String) this.extra).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3: holds only the inflater; extra and level keep their defaults.
     */
    KeyboardLayout(LayoutInflater inflater) {
        kind = 3;
        this.target = inflater;
    }

    /**
     * Kind 4: protocol in target, status code in level, message in extra, as toString reads them.
     */
    public KeyboardLayout(HttpProtocol protocol, int code, String message) {
        kind = 4;
        this.target = protocol;
        this.level = code;
        this.extra = message;
    }

    /**
     * Kind 5: all fields keep their defaults.
     */
    public KeyboardLayout() {
        kind = 5;
    }

    /**
     * Kind 0: extra starts null, so applyImageTint does nothing until a TintInfo is stored there.
     */
    KeyboardLayout(ImageView target) {
        kind = 0;
        level = 0;
        this.target = target;
    }

    /**
     * Kind 1: gradients pass a shader with a null list and 0, selectors pass a null shader with
     * the list and its default color.
     */
    public KeyboardLayout(Shader shader, ColorStateList color, int defaultColor) {
        kind = 1;
        this.target = shader;
        this.extra = color;
        this.level = defaultColor;
    }
}
