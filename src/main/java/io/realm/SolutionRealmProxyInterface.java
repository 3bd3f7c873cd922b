/*
 * Getter and setter pairs, in Realm's realmGet$/realmSet$ naming, for a solution record. The
 * record holds its id, company name, description and logo, solution name, description, category
 * and vertical, stall number, and a list of SolutionImage entries. Each getter has a matching
 * setter of the same type.
 */
package io.realm;

import com.mibeza.mconnect.data.model.SolutionImage;

public interface SolutionRealmProxyInterface {
    public Long realmGet$id();
    public String realmGet$companyDescription();
    public String realmGet$companyLogo();
    public String realmGet$companyName();
    public String realmGet$solutionCategory();
    public String realmGet$solutionDescription();
    /**
     * Images are held as a RealmList of SolutionImage rather than a plain Java list.
     */
    public RealmList<SolutionImage> realmGet$solutionImages();
    public String realmGet$solutionName();
    public String realmGet$solutionVertical();
    public Long realmGet$stallNo();
    public void realmSet$id(Long value);
    public void realmSet$companyDescription(String value);
    public void realmSet$companyLogo(String value);
    public void realmSet$companyName(String value);
    public void realmSet$solutionCategory(String value);
    public void realmSet$solutionDescription(String value);
    public void realmSet$solutionImages(RealmList<SolutionImage> value);
    public void realmSet$solutionName(String value);
    public void realmSet$solutionVertical(String value);
    public void realmSet$stallNo(Long value);
}
