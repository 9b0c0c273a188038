package app.model.room;

/**
 * The DAO registry of a country's static (reference-data) database, StaticDatabase.Wrapper; the
 * attribution database's wrapper is one too.
 */
public interface AppReportPresenterModule extends ServiceRegistry {
}
