// Stand-in for Room's query-interceptor database (R8 name): only the query callback the project's files call.
package androidx.room;

public final class w_2 {
    public final RoomDatabase.QueryCallback b;

    public w_2(RoomDatabase.QueryCallback queryCallback) {
        this.b = queryCallback;
    }
}
