package app.db.query;

/**
 * Loads the first row of a query as a model; a model with its defaults when no row matches.
 */
public class DbObject<T> {

    Class<T> type;
    DbLoader loader = new DbLoader();
    T model;

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public DbObject<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public T get() {
        // Set first so that a failed query, where the handler never runs, still returns a model
        // with defaults rather than null.
        model = new Result<>(type).getModel();
        // Reads every row. getModel keeps the first.
        loader.load(rs -> model = new Result<>(type).setResult(rs).build().getModel());
        return model;
    }
}
