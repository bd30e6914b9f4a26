// Stand-in for the mapper that the data-binding build step generates into the app: it merges the
// app's own mapper (com.app.djartisan.DataBinderMapperImpl) and those it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    private static final String APP_MAPPER = "com.app.djartisan.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data-binding mapper " + APP_MAPPER, e);
        }
    }
}
