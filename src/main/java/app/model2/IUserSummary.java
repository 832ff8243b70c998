/*
 * Short user summary made of a text, an int type and a user name.
 */
package app.model2;

public interface IUserSummary {
    String getText();

    int getType();

    String getUserName();
}
