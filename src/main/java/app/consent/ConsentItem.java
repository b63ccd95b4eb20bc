package app.consent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One entry of ConsentManager: the features it grants, such as "remove_ads".
 */
public class ConsentItem {
    public final String name;
    public final Set<String> features;

    public ConsentItem(String name, String... features) {
        this.name = name;
        this.features = new HashSet<>(Arrays.asList(features));
    }

    public boolean isGranted(String feature) {
        return features.contains(feature);
    }
}
