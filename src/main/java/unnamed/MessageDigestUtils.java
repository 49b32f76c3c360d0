package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Класс Message digest utils получает MessageDigest по имени алгоритма (до двух попыток). */
public class MessageDigestUtils {
    /**@return MessageDigest или null*/
    public static MessageDigest getDigest(String algorithm) {
        // Up to two attempts; NoSuchAlgorithmException is swallowed, so an unknown algorithm
        // yields null.
        for (int i = 0; i < 2; i = i + 1) {
            try {
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }
}
