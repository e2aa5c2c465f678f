/*
 * Wraps a single untyped delegate whose type is fixed by the constructor used, and the methods
 * that read it cast it to the one type they need, so each works only on an instance built with the
 * matching delegate. search walks a settings catalog hub, first matching its own rows and then the
 * rows of the pages they lead to. execute drives an install request through route plans, retrying
 * on I/O failures, while balance rebuilds a ByteString as a rope by pushing leaves onto a stack
 * binned by length. The remaining methods log install results, post work to the main thread, write
 * length-delimited messages and pad views by window insets.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsCatalog;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHub;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsPage;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsSection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public final class SettingsSearchIndex implements InstallerCallback, Dispatcher, Installer {
    public Object delegate;

    /**
     * The code picks the delegate: 3 gives a LinkedHashSet for removeTask, 12 a main-looper
     * Handler for runOnMainThread, and any unlisted code a Stack for balance; 9 and 20 give an
     * ArrayPool and a SparseIntArray.
     */
    public SettingsSearchIndex(int createFromCodeValue) {
        switch (createFromCodeValue) {
            case 3:
                this.delegate = new LinkedHashSet();
                return;
            case 9:
                this.delegate = new ArrayPool(14);
                return;
            case 12:
                this.delegate = new Handler(Looper.getMainLooper());
                return;
            case 20:
                {
                    Object obj = SparseArrayHolder.DEFAULT;
                    this.delegate = new SparseIntArray();
                    return;
                }
            default:
                this.delegate = new Stack();
                return;
        }
    }

    public static SettingsSearchIndex createFromCode(int type) {
        // The code passes through ResultCodes.lookup and then ResultMapper.map, and the mapped
        // value itself becomes the delegate.
        return new SettingsSearchIndex(ResultMapper.map(ResultCodes.lookup(type)), false);
    }

    public SettingsSearchIndex(SettingsCatalog catalog) {
        this.delegate = catalog;
    }

    public SettingsSearchIndex(Object obj, boolean z) {
        this.delegate = obj;
    }

    /**
     * Searches hub {@code hubId} of the catalog this index was built with for {@code query}: first
     * the hub's own rows, then the rows of the pages those rows open. A row matches when its id,
     * title, subtitle or keywords contain the query, ignoring case.
     */
    public List<SettingsSearchResult> search(String hubId, String query) {
        SettingsCatalog catalog = (SettingsCatalog) this.delegate;
        List<SettingsSearchResult> results = new ArrayList<>();
        SettingsHub hub = catalog.hub(hubId);
        // Trimmed and lowercased with Locale.ROOT once here, the same way matches lowercases each
        // field, so case folding never depends on the device locale. A blank query returns no
        // results instead of matching every row, since every string contains the empty string.
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (hub == null || q.isEmpty()) {
            return results;
        }
        // Direct hub-row hits come first in the list, in hub order, ahead of any page-row hit.
        for (SettingsHubRow row : hub.getRows()) {
            if (matches(q, row.getId(), row.getTitle(), row.getSubtitle(), row.getKeywords())) {
                results.add(new HubRowResult(row));
            }
        }
        // Hub rows with no destination, an unknown destination, a target without a page id, or a
        // page id the catalog lacks contribute nothing in this pass.
        for (SettingsHubRow hubRow : hub.getRows()) {
            SettingsDestination.Target target = hubRow.getDestination() == null ? null
                    : SettingsDestination.getDestinations().get(hubRow.getDestination());
            SettingsPage page = target == null || target.getPageId() == null ? null : catalog.page(target.getPageId());
            if (page == null) {
                continue;
            }
            for (SettingsSection section : page.getSections()) {
                for (SettingsRow row : section.getRows()) {
                    if (matches(q, row.getId(), row.getTitle(), row.getSubtitle(), row.getKeywords())) {
                        // The location shown is the section label, or the page title when the
                        // section has none.
                        String where = section.getLabel() != null ? section.getLabel() : page.getTitle();
                        // Each page hit records the hub row that led to it and that row's
                        // destination.
                        results.add(new PageRowResult(hubRow.getId(), row.getId(), row.getTitle(), where, hubRow.getDestination()));
                    }
                }
            }
        }
        return results;
    }

    /**
     * Null fields are skipped, and the method returns on the first field containing the
     * already-lowercased query, so query "key" matches title "Keyboard" through "keyboard".
     */
    private static boolean matches(String lowerQuery, String... fields) {
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs plan steps until one yields a value or the request is canceled. An unfinished step asks
     * for its connect result, falling back to getFallbackResult when that gives neither a next
     * plan nor an error; an error is thrown, a next plan is queued and the loop repeats, and
     * otherwise the step's value is returned just as for a finished step.
     */
    @Override
    public InstallValue execute() {
        try {
            IOException persistentException = null;
            while (!((InstallRequest) this.delegate).state.canceled) {
                try {
                    RoutePlan runStep = ((InstallRequest) this.delegate).runStep();
                    if (!runStep.isFinished()) {
                        ConnectResult connectResult = runStep.getConnectResult();
                        if (connectResult.nextPlan == null && connectResult.throwable == null) {
                            connectResult = runStep.getFallbackResult();
                        }
                        RoutePlan nextPlan = connectResult.nextPlan;
                        Throwable th = connectResult.throwable;
                        if (th != null) {
                            throw th;
                        }
                        if (nextPlan != null) {
                            ((InstallRequest) this.delegate).pending.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return runStep.getValue();
                } catch (IOException ioe) {
                    // The first IOException is kept and later ones are attached to it as
                    // suppressed, so failures A then B surface as A carrying B. A
                    // FatalIOException, or shouldRetry returning false, ends the loop with that
                    // accumulated exception.
                    if (persistentException == null) {
                        persistentException = ioe;
                    } else {
                        AppUtils.addSuppressed(persistentException, ioe);
                    }
                    if (ioe instanceof FatalIOException) {
                        throw persistentException;
                    }
                    if (!((InstallRequest) this.delegate).shouldRetry(null)) {
                        throw persistentException;
                    }
                }
            }
            // The loop only exits normally on cancellation, which is reported as an IOException.
            MultiKeyManager.throwIOException("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, is rethrown as is through sneakyThrow rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public InstallRequest getRequest() {
        return (InstallRequest) this.delegate;
    }

    /**
     * Needs the LinkedHashSet delegate from code 3; synchronized so removals on one instance run
     * one at a time.
     */
    public synchronized void removeTask(InstallTask task) {
        ((LinkedHashSet) this.delegate).remove(task);
    }

    @Override
    public void logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Flattens byteString onto the delegate Stack in order: a RopeNode recurses into its left then
     * right child, and each leaf is either pushed or merged. Leaves are binned by size against
     * RopeNode.MIN_LENGTH_BY_DEPTH; when the stack top is shorter than the leaf's bin end, smaller
     * entries are concatenated with it before the leaf is joined on. Needs the Stack delegate.
     */
    public void balance(ByteString byteString) {
        if (byteString.isLeaf()) {
            int size = byteString.size();
            int[] minLengths = RopeNode.MIN_LENGTH_BY_DEPTH;
            int intVar = Arrays.binarySearch(minLengths, size);
            if (intVar < 0) {
                // Turns a miss into the index of the largest entry not above size: if size lies
                // strictly between entries k and k+1, binarySearch returns -(k+1)-1, and -(-k-2)-2
                // gives k. Size must be below the table's last entry for index k+1 to exist.
                intVar = (-intVar) - 2;
            }
            int binEnd = minLengths[intVar + 1];
            Stack stack = (Stack) this.delegate;
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binEnd) {
                int binStart = minLengths[intVar];
                ByteString byteString2 = (ByteString) stack.pop();
                // Entries shorter than the bin start are folded in with the older piece on the
                // left, so byte order is kept.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binStart) {
                    ByteString peek = (ByteString) stack.pop();
                    byteString2 = new RopeNode(peek, byteString2);
                }
                RopeNode ropeNode = new RopeNode(byteString2, byteString);
                // Keeps absorbing stack entries while the top is shorter than the bin end for the
                // merged node's own size.
                while (!stack.isEmpty()) {
                    int[] minLengths2 = RopeNode.MIN_LENGTH_BY_DEPTH;
                    int index2 = Arrays.binarySearch(minLengths2, ropeNode.size());
                    if (index2 < 0) {
                        index2 = (-index2) - 2;
                    }
                    if (((ByteString) stack.peek()).size() >= minLengths2[index2 + 1]) {
                        break;
                    }
                    ByteString popped = (ByteString) stack.pop();
                    ropeNode = new RopeNode(popped, ropeNode);
                }
                stack.push(ropeNode);
                return;
            }
            // With the stack empty or its top already large enough, the leaf starts a new entry.
            stack.push(byteString);
            return;
        }
        if (byteString instanceof RopeNode) {
            RopeNode ropeNode = (RopeNode) byteString;
            balance(ropeNode.left);
            balance(ropeNode.right);
            return;
        }
        String valueOf = String.valueOf(byteString.getClass());
        // Any ByteString that is neither a leaf nor a RopeNode is reported as a failure.
        ErrorReporter.reportFailure(StringUtils.appendAll(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf));
    }

    /**
     * Names the code for the log; codes 6, 7 and 8 log at error level with obj cast to Throwable,
     * all others at debug level, and an unlisted code logs an empty message. The code is then
     * stored as the receiver's result code, which needs the ProfileInstallReceiver delegate.
     */
    @Override
    public void onResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    /**
     * On the main thread the action runs before this returns; from any other thread it is posted
     * to the delegate Handler from code 12 and runs later.
     */
    public void runOnMainThread(Action2 action) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.run();
            return;
        }
        ((Handler) this.delegate).post(new ActionRunnable(action, 2));
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the byte size, then the body
     * through messageSerializer with this as writer. The size comes from the same serializer, so
     * the length prefix matches the bytes that follow.
     */
    public void writeMessage(int i, Object obj, MessageSerializer messageSerializer) throws SerializationException {
        CodedOutput output = (CodedOutput) this.delegate;
        MessageLite2 message = (MessageLite2) obj;
        output.writeTag(i, 2);
        output.writeLength(message.computeSize(messageSerializer));
        messageSerializer.writeTo(message, this);
    }

    /**
     * Pads the view by the stored Bounds plus the left, right and bottom system insets; the top
     * gets only bounds.top. Layout direction 1 is right-to-left, where start is the right edge, so
     * the side insets swap: with bounds left 16 and insets left 24, right 0, start padding is 40
     * left-to-right, while right-to-left it stays 16 and end gets bounds.right plus 24. The insets
     * are returned unchanged.
     */
    @Override
    public InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets) {
        Bounds bounds = (Bounds) this.delegate;
        int i = bounds.left;
        int i2 = bounds.top;
        int i3 = bounds.right;
        int i4 = bounds.bottom;
        InsetsController controller = insets.controller;
        int index = controller.getInsets().bottom + i4;
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = controller.getInsets().left;
        int right = controller.getInsets().right;
        view.setPaddingRelative(i + (isRtl ? right : left), i2, i3 + (isRtl ? left : right), index);
        return insets;
    }

    public SettingsSearchIndex(SideSheetBehavior sideSheetBehavior) {
        this.delegate = sideSheetBehavior;
        new DispatchRunnable(18, this);
    }

    /**
     * Leaves delegate null.
     */
    public SettingsSearchIndex() {}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
