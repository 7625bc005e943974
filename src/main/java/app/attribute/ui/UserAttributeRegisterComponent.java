package app.attribute.ui;

/*
 * Injector for UserAttributeRegisterActivity.
 */
public interface UserAttributeRegisterComponent {

    /**
     * Called once by the injector after the component is obtained.
     */
    void inject();

}
