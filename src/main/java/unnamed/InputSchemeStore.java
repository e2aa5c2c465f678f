/*
 * Lists and locates input schemes of three kinds, merging fixed built-in name lists with custom
 * files found under a root directory, one subdirectory per kind. listSchemes builds the combined
 * list, and findScheme searches it by name. resolveLocation, which deletePlan relies on, decides
 * whether an entry is built in, a custom file on disk, or missing. The root directory is the only
 * state and is fixed at construction. The file system is read afresh on each call, so results
 * follow files added or removed between calls.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public final class InputSchemeStore {
    public static final List typeZeroNames = ArrayHelper.listOf(new String[]{"键道3", "自然码", "紫光拼音", "智能ABC", "星空键道6", "拼音加加", "微软双拼2003", "微软双拼2003标准版", "\u5c0f\u9e73\u53cc\u62fc", "小浪双拼", "大牛双拼", "国标双拼", "首道双拼"});
    public static final List typeOneNames = ArrayHelper.listOf(new String[]{"86版五笔辅码", "自然码辅码", "三月辅助码", "小牛形码", "三月辅助码-纯单辅", "小牛形码-纯单辅", "落格十七-小牛形码", "落格十七-自然码辅码", "格道十七-小牛形码", "首右plus辅助码", "首右辅助码2.0"});
    public static final List typeTwoNames = ArrayHelper.listOf(new String[]{"自然码", "\u96c5\u864e\u5009\u9821", "三月小浪", "大牛双拼", "键道3", "逸码", "\u952e\u90533\u97f3\u7b14", "星空键道音形", "星空键道音笔", "星空键道6.2", "98版五笔-立青", "86版五笔-立青", "经典版 86 五笔", "经典版 98 五笔", "09五笔第一代", "至善 98 五笔", "智能 ABC 固顶码", "盲文码表"});

    public final File rootDir;

    public InputSchemeStore(File file) {
        this.rootDir = file;
    }

    /**
     * Maps the kind's ordinal to its fixed list: ordinals 0, 1 and 2 each have one, and any other
     * ordinal throws UnsupportedModeException. Callers get the shared static list itself.
     */
    public static List getBuiltInNames(DictionaryResource dictionaryResource) {
        int ordinal = dictionaryResource.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return typeTwoNames;
                }
                throw new UnsupportedModeException(0);
            }
            return typeOneNames;
        }
        return typeZeroNames;
    }

    /**
     * For a root r, a kind whose fileName is d and extension e, and a plan named n, the checked
     * file is r/d/n.e.
     */
    public final SchemeLocation resolveLocation(PlanEntry plan) {
        DictionaryResource codeType = plan.kind;
        String dirName = codeType.fileName;
        PlanSource origin = plan.origin;
        // Built-in plans are answered from their origin alone, without touching the disk.
        if (origin == PlanSource.BUILT_IN) return SchemeLocation.BUILT_IN;
        File customFile = new File(new File(this.rootDir, dirName), StringUtils.concat(plan.name, ".", codeType.extension));
        // A directory, or nothing at all, at the expected path counts as missing.
        if (!customFile.isFile()) return SchemeLocation.MISSING;
        Object res;
        // A custom file only counts if its canonical path stays inside the scheme directory.
        try {
            File dir = new File(this.rootDir, dirName).getCanonicalFile();
            String canonical = customFile.getCanonicalFile().getPath();
            canonical.getClass();
            // The trailing separator keeps a sibling directory whose name merely starts with d
            // from passing the prefix test.
            res = StringChecks.startsWith(canonical, dir.getPath() + File.separator, false);
        } catch (Throwable th) {
            res = new FailureResult(th);
        }
        // A failure while resolving canonical paths is caught and treated as false, giving MISSING
        // rather than an exception.
        return (Boolean) (res instanceof FailureResult ? false : res) ? SchemeLocation.CUSTOM : SchemeLocation.MISSING;
    }

    /**
     * Returns built-in entries first, in their fixed order, followed by sorted custom entries; a
     * missing or unreadable kind directory yields only the built-ins.
     */
    public final ArrayList listSchemes(DictionaryResource codeType) {
        List builtInNames = getBuiltInNames(codeType);
        File[] fileArr = new File(this.rootDir, codeType.fileName).listFiles();
        Iterable customNames = EmptyList.INSTANCE;
        if (fileArr != null) {
            Sequence fileSequence = ArrayUtils.asSequence(fileArr);
            // Files go through a filter, a name transform and two more filters, each built from
            // SchemeFileLambda; the third is given the built-in list and is passed false, so it
            // keeps only the names its predicate rejects.
            FilteringSequence extensionFilter = new FilteringSequence(fileSequence, true, new SchemeFileLambda(codeType, 0));
            TransformingSequence namePicker = new TransformingSequence(extensionFilter, new SchemeFileLambda(codeType, 1));
            FilteringSequence builtInFilter = new FilteringSequence(namePicker, false, new SchemeFileLambda(builtInNames));
            FilteringSequence sortedNames = new FilteringSequence(builtInFilter, false, new SchemeFileLambda(codeType, 2));
            ArrayList copy = Sequences.toArrayList(sortedNames);
            Sorter.sortInPlace(copy);
            // Copies the sorted names into an empty, one-element or growable list depending on how
            // many there are.
            Iterator it = copy.iterator();
            if (it.hasNext()) {
                Object scheme = it.next();
                if (!it.hasNext()) {
                    customNames = ListUtil.singletonList(scheme);
                } else {
                    ArrayList list = new ArrayList();
                    list.add(scheme);
                    while (it.hasNext()) {
                        list.add(it.next());
                    }
                    customNames = list;
                }
            }
        }

        // The size only sets the initial capacity of the list being filled.
        int builtInSize = CollectionSizes.sizeOrDefault(builtInNames, 10);
        ArrayList builtInList = new ArrayList(builtInSize);
        for (String str : (Iterable<String>) builtInNames) {
            PlanSource origin = PlanSource.BUILT_IN;
            builtInList.add(new PlanEntry(codeType, str, origin));
        }

        int customSize = CollectionSizes.sizeOrDefault(customNames, 10);
        ArrayList customList = new ArrayList(customSize);
        for (String str : (Iterable<String>) customNames) {
            PlanSource origin = PlanSource.CUSTOM;
            customList.add(new PlanEntry(codeType, str, origin));
        }

        return ListCopier.plus(builtInList, customList);
    }

    /**
     * Linear search over a freshly built list: the first entry with an equal name wins, so a
     * built-in name shadows a custom one of the same name. Returns null when none matches, and a
     * null name throws NullPointerException.
     */
    public final PlanEntry findScheme(DictionaryResource codeType, String s) {
        s.getClass();
        Iterator it = listSchemes(codeType).iterator();
        while (true) {
            Object res = null;
            if (!it.hasNext()) return (PlanEntry) res;
            res = it.next();
            if (Equality.areEqual(((PlanEntry) res).name, s)) {
                return (PlanEntry) res;
            }
        }
    }

    /**
     * Whether {@code plan} may be deleted: built-in plans never, a custom plan whose file is gone fails,
     * a custom file is deleted only after the user confirms (the file itself is not touched here).
     */
    public final PlanDeleteCheck deletePlan(PlanEntry plan) {
        // Each call re-checks the disk through resolveLocation.
        switch (resolveLocation(plan)) {
            case BUILT_IN:
                return PlanDeleteCheck.BUILT_IN;
            case CUSTOM:
                return PlanDeleteCheck.CONFIRM;
            default:
                return PlanDeleteCheck.MISSING;
        }
    }
}
