package app.util2;

import io.reactivex.functions.Function;

public final class Buffers {

    /*
    값을 변환하지 않는 identity function.
     */
    public final static IdentityMapper identityMapper = new IdentityMapper();

    /**
     * 버퍼 사이즈가 0보다 큰지 체크하고 0보다 같거나 작으면 IllegalArgumentException();
     */
    public static void requirePositiveSize(int bufferSize) {
        // Zero is rejected as well as negatives, so the smallest accepted size is 1.
        if (bufferSize <= 0)
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
    }

    public static final class IdentityMapper implements Function<Object, Object> {

        @SuppressWarnings("unchecked")
        public Object apply(Object x) {
            // Returns the same reference it was given, with no copy and no cast.
            return x;
        }
    }
}
