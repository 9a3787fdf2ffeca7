package breadcrumbs;

/** Takes breadcrumbs: short notes of what happened before a crash. */
public interface BreadcrumbHandler {
}
