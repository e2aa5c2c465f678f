package unnamed

/** The kotlin pair, under the name the files use. */
typealias Pair2<A, B> = Pair<A, B>
