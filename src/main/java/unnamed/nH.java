/*
 * Abstract base that keeps reading state next to an OggPacketReader. Subclasses implement the two
 * abstract a methods over a ByteReader packet. a(long) and b(long) convert between sample counts
 * and microseconds at the rate stored in i. a(true) replaces the holder j with a new instance and
 * zeroes f and h, while a(false) only sets h to 1; both set e to -1 and g to 0. The nested b
 * returns -1 for any input, 0 for any time, and an unseekable SeekMap.
 */
package unnamed;

public abstract class nH {
    public final OggPacketReader a = new OggPacketReader();

    public ExtractorOutput c;

    public TrackOutput b;

    public a j;
    public boolean l;
    public long f;
    public int h;
    public boolean m;
    public int i;
    public long e;
    public long g;

    public long k;

    public kH d;

    public abstract boolean a(ByteReader packet, long position, a setupData) throws SourceException;

    public abstract long a(ByteReader packet);

    public void a(boolean stateChanged) {
        if (stateChanged) {
            this.j = new a();
            this.f = 0L;
            this.h = 0;
        } else {
            this.h = 1;
        }

        this.e = -1L;
        this.g = 0L;
    }

    // sample count -> microseconds at rate i
    public long a(long samples) {
        // Multiplying before dividing keeps precision: 48000 samples at i = 48000 gives 1000000. i
        // must be nonzero, or the long division throws ArithmeticException.
        return (samples * 1000000L / (long)this.i);
    }

    // microseconds -> sample count at rate i
    public long b(long timeUs) {
        // The result truncates toward zero: 1000000 at i = 44100 gives 44100, but 1 at i = 44100
        // gives 0.
        return (long)this.i * timeUs / 1000000L;
    }

    public void c(long position) {
        // a(boolean) later sets g back to 0.
        this.g = position;
    }

    private static final class b implements kH {

        public b() {
        }

        @Override
        public long a(BufferedExtractorInput input) {
            return -1L;
        }

        @Override
        public long c(long timeUs) {
            return 0L;
        }

        @Override
        public SeekMap a() {
            // The map is unseekable with a start position of 0.
            return new SeekMap.Unseekable(-9223372036854775807L, 0L);
        }
    }

    static class a {
        public kH b;
        public Format a;

        public a() {
        }
    }
}
