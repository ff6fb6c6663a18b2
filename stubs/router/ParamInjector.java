// Replacement of the router library's runtime (not served by any registry): the interface of the
// generated X$$Router$$ParamInjector classes, which copy an activity's intent extras into its fields.
package router;

public interface ParamInjector {
    void inject(Object target);
}
