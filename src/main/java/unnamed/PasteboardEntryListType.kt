package unnamed

import com.selritor.loginputandroid.ime.pasteboard.Entry

// Captures the generic type List<Entry>.
class PasteboardEntryListType : GenericTypeHolder<List<Entry>>()
