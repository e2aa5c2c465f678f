/*
 * Names three dictionary resources, each pairing a base file name with the extension its file
 * uses.
 */
package unnamed;

public enum DictionaryResource {
    SHUANGPIN("ShuangpinPlan", "plist"),
    ASSIST("AssistCode", "txt"),
    CODE_TABLE("CodeTable", "txt");

    public final String fileName;
    public final String extension;

    DictionaryResource(String fileName, String extension) {
        this.fileName = fileName;
        this.extension = extension;
    }

}
