package app.model.room;

/**
 * The DAO registry of the signed-in user's database, UserDatabase.Wrapper.
 */
public interface AppDatabase extends ServiceRegistry {
}
