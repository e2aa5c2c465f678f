/*
 * head is a sentinel whose own value is never printed; printing starts at its link and follows
 * links until null.
 */
package unnamed;

/** Builds "Name{value, ...}" from a chain of Nodes, appended at tail. */
public final class DescriptionBuilder {
    public final String className;
    public final Node head;
    public Object tail;

    public DescriptionBuilder(String className, int kind) {
        this.className = className;
        this.head = new Node(kind, false);
        this.tail = head;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (Node node = (Node) head.link; node != null; node = (Node) node.link) {
            if (node.omitNull && node.value == null) {
                continue;
            }
            // The separator becomes ", " only after the first printed value, so values a, a
            // skipped null and b give "Name{a, b}".
            builder.append(separator).append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
