/*
 * Value class for a client description whose type is fixed to ClientType.ANDROID_FIREBASE, so
 * androidClientInfo is the only state that varies between instances and that equals compares.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ClientInfoBase) {
            if (ClientType.ANDROID_FIREBASE.equals((Object) ClientType.ANDROID_FIREBASE)) {
                if (this.androidClientInfo.equals(((ClientInfo) obj).androidClientInfo)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final int hashCode() {
        // Mixes the fixed type's hash with the hash of androidClientInfo using the multiplier
        // 1000003, which is also what 0xF4243 equals.
        int typeHash = ClientType.ANDROID_FIREBASE.hashCode();
        return (0xF4243 ^ typeHash) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    public ClientInfo(AndroidClientInfo where) {
        this.androidClientInfo = where;
    }
}
