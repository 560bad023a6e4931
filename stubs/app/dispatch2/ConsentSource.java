// Stand-in for the UMP consent SDK (not served): holds the consent information.
package app.dispatch2;

public class ConsentSource {
    public Object information;
}
