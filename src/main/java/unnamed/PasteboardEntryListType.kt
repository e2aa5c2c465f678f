package unnamed

import com.google.gson.reflect.TypeToken
import com.selritor.loginputandroid.ime.pasteboard.Entry

// Captures the generic type List<Entry>.
class PasteboardEntryListType : TypeToken<List<Entry>>()
