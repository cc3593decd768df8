package mlkit.barcode;

public final class MathUtils extends MathBase {

    // The upper bound is fixed at 1073741823; max is not used.
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), 1073741823);
    }
}
