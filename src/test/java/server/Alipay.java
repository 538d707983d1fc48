package server;

/**
 * Tests only: signs a user's Alipay password-free agreement in the backend stand-in's store, as only the Alipay app
 * could; the stand-in itself never signs one.
 */
public final class Alipay {

    private Alipay() {
    }

    public static void sign(Backend backend, String mobile) {
        synchronized (backend.db) {
            backend.db.byMobile(mobile).ali = 1;
        }
    }
}
