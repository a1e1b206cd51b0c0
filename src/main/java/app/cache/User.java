package app.cache;

import com.google.firebase.database.Exclude;

/**
 * The user record the backup keeps under users/uuid: the account's uid, name and e-mail. The
 * password the e-mail sign-up signs in with stays on the phone and out of the backup.
 */
public class User {
    private String uuid;
    private String name;
    private String email;
    private String password;

    public String getUuid() {
        return this.uuid;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    @Exclude
    public String getPassword() {
        return this.password;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
