/*
 * Turns a cache key into a hex string of a digest of that key, and memoises the result in
 * safeKeyCache. On a miss it borrows a PoolableDigest from digestPool, has the key feed itself
 * into the digest, and hex-encodes the bytes through a char buffer shared under its own lock. The
 * digest goes back to the pool afterwards.
 */
package app.cache;

import h4.l_2;
import app.option.e_2;

import java.security.MessageDigest;

import k8.z_2;

public final class SafeKeyGenerator {
    public final h4.i_2<e_2, String> safeKeyCache = new h4.i_2<>(1000L);

    public final i4.a_2.c_2 digestPool = i4.a_2.a(10, new DigestFactory());

    public final String getSafeKey(e_2 key) {
        String hash;
        // Lookups and stores lock the cache object, because getSafeKey can run on several threads
        // at once.
        synchronized (this.safeKeyCache) {
            hash = this.safeKeyCache.a(key);
        }
        if (hash == null) {
            Object object = this.digestPool.b();
            z_2.p(object);
            PoolableDigest poolable = (PoolableDigest) object;
            try {
                key.a(poolable.messageDigest);
                byte[] digest = poolable.messageDigest.digest();
                char[] chars = l_2.b;
                // Hex-encode the digest into the shared char buffer.
                synchronized (chars) {
                    for (int i = 0; i < digest.length; i++) {
                        // Masking with 0xff stops negative bytes from sign-extending. For example,
                        // byte -85 becomes 171 (0xAB), so indexes 10 and 11 are written at
                        // positions 2i and 2i+1.
                        int value = digest[i] & 0xff;
                        int index = i * 2;
                        char[] hexValues = l_2.a_5;
                        chars[index] = hexValues[value >>> 4];
                        chars[index + 1] = hexValues[value & 0xf];
                    }
                    // The String is built while the lock is still held, so no other thread can
                    // overwrite the shared buffer before its contents are copied.
                    hash = new String(chars);
                }
            } finally {
                // The digest goes back in finally, so it is reused even when key.a or digest()
                // throws.
                this.digestPool.a(poolable);
            }
        }
        // This store runs for hits as well as misses.
        synchronized (this.safeKeyCache) {
            this.safeKeyCache.d(key, hash);
        }
        return hash;
    }

    public static final class PoolableDigest implements i4.a_2.d_2 {
        public final i4.d_2.a_2 stateVerifier = new i4.d_2.a_2();

        public final MessageDigest messageDigest;

        public PoolableDigest(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final i4.d_2.a_2 a() {
            return this.stateVerifier;
        }
    }
}
