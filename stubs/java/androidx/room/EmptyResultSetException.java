// Stand-in for room-rxjava2 2.2.x's androidx.room.EmptyResultSetException (the served
// room-rxjava2 versions don't fit Room 2.2.5): thrown by generated DAO code when a query that
// must return one row for an Rx Single returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
