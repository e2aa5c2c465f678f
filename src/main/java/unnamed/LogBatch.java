package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The log events of one upload, as a list of JSON-ready maps. */
public final class LogBatch {
    public final List<Object> logRequest = new ArrayList<>();
}
