package app.eagle.db.bean;

/**
 * The user's stored choices for one football match (table football_match_info); both are 0 until
 * set.
 */
public class FootballMatchInfo {

    public int voteType;

    public int interestType;
}
