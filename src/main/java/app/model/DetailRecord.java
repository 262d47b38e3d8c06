/*
 * Holds two logo URLs, a match number, a title and a timing string as public, mutable fields,
 * stored exactly as passed with no checks.
 */
package app.model;

public class DetailRecord {
    public String team1LogoUrl;
    public String team2LogoUrl;
    public String matchNo;
    public String title;
    public String timing;

    public DetailRecord(String team1LogoUrl, String team2LogoUrl, String matchNo, String title, String timing) {
        this.team1LogoUrl = team1LogoUrl;
        this.team2LogoUrl = team2LogoUrl;
        this.matchNo = matchNo;
        this.title = title;
        this.timing = timing;
    }
}
