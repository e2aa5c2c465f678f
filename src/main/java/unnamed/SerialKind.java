package unnamed;

/**
 * How a format writes a value that a descriptor describes: as one primitive of the named kind, as
 * a string, or as a list of elements (the arrays).
 */
public enum SerialKind {
    BOOLEAN,
    BYTE,
    CHAR,
    SHORT,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    STRING,
    LIST
}
