/*
 * Getter and setter pairs, in Realm's realmGet$/realmSet$ naming, for a solution image's id, image
 * URL and solution id.
 */
package io.realm;

public interface SolutionImageRealmProxyInterface {
    public Long realmGet$id();
    public String realmGet$imageUrl();
    public Long realmGet$solutionId();
    public void realmSet$id(Long value);
    public void realmSet$imageUrl(String value);
    public void realmSet$solutionId(Long value);
}
