package com.norvalin.bettingtips.Model;

/**
 * One tip as the tips server sends it. status is empty until the game has a result.
 */
public class Tips {
    private String status;
    private String date;
    private String country;
    private String game;
    private String pick;
    private String odds;

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getCountry() {
        return country;
    }

    public String getGame() {
        return game;
    }

    public String getPick() {
        return pick;
    }

    public String getOdds() {
        return odds;
    }
}
