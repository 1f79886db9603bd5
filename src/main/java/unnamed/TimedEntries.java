/*
 * Interface for entries indexed by time in microseconds, read by time or by index.
 */
package unnamed;

import java.util.List;

public interface TimedEntries {
    List getEntries(long timeUs);

    int getNextIndex(long timeUs);

    int getCount();

    long getTime(int index);
}
