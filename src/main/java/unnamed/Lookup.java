package unnamed;

/** Finds what belongs to a key (the pinyin panel asks it for the typed key sequence). */
public interface Lookup {
    Object find(String key);
}
