/*
 * Lists the seven navigation tabs as enum constants.
 */
package navigation;

public enum NavigationTab {
    MENU,
    STORE,
    DASHBOARD,
    PROFILE,
    MORE,
    DINE,
    HOME
}
