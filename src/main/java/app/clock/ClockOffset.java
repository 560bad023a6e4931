/*
 * Turns a millisecond time into a Date shifted by offset and pulled back by the total time added
 * through advance.
 */
package app.clock;

import java.util.Date;

import s.b_2;

public final class ClockOffset implements b_2 {

    public long offset;

    public long elapsed;

    @Override
    public Date a(long milli) {
            // With offset 1000 and elapsed 200, an input of 500 gives a Date at 1300 ms.
            return new Date((milli - elapsed) + offset);
    }

    public final void advance(long milli){
        elapsed = elapsed + milli;
        long total = offset;
        if(total > 0L){
             long percent = (elapsed * 100) / total;
        }
    }
}
