/*
 * Turns a server JSON reply into Contacts through JParser. It returns a single model or a list
 * when the parser reports a success count above zero, and otherwise a new empty Contacts or an
 * empty list.
 */
package app.http.crm.models;

import app.http.connect.JParser;

import java.util.ArrayList;

public class J_Contacts {

    public Contacts getContact(String jsonResp) {

        Contacts contact = new Contacts();

        JParser<Contacts> parser = new JParser(Contacts.class)
                .setString(jsonResp);

        if (parser.getIntSuccess() > 0) {
            contact = parser.getModel();
        }

        return contact;
    }

    public ArrayList<Contacts> getContacts(String jsonResp) {

        ArrayList<Contacts> contacts = new ArrayList<>();

        JParser<Contacts> parser = new JParser(Contacts.class)
                .setString(jsonResp);

        if (parser.getIntSuccess() > 0) {
            contacts = parser.getList();
        }

        return contacts;
    }

}
