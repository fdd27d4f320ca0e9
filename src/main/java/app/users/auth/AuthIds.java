package app.users.auth;

public interface AuthIds{

}
