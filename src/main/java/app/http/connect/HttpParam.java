package app.http.connect;

/**
 * Form field names of a CRM request, as the CRM's /db/ paths read them.
 */
public interface HttpParam {
    /**
     * The CRM reads fields by these exact names. Changing a value breaks every request that uses
     * it.
     */
    String TABLE = "table", SELECT = "select", JOIN = "join", WHERE = "where", ARGS = "args",
            COLUMNS = "columns", PARAMS = "params";
}
