/*
 * A value object for a link action: two instances are equal when their URLs are equal, and the
 * hash is the URL's hash, to match.
 */
package unnamed;

/** Opens a link (the text after "#链接"). */
public final class LinkAction extends Action {
    public final String url;

    public LinkAction(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LinkAction && ((LinkAction) other).url.equals(url));
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "LinkAction(url=" + url + ")";
    }
}
