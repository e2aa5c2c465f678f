package unnamed;

import java.util.concurrent.Future;

/** A future of a billing call's result. */
public interface ResultFuture extends Future {
}
