// Small replacement for the TalkingData game analytics SDK, which is not served and whose server
// can't be had: only the members the game calls. Each call is recorded in the Android log.
package com.tendcloud.tenddata;

import java.util.HashMap;
import java.util.Map;

/** One account per id; every change records the account's whole state. */
public class TDGAAccount {
    private static final Map<String, TDGAAccount> accounts = new HashMap<>();

    private final String accountId;
    private AccountType accountType;
    private String gameServer;
    private String accountName;
    private int age;
    private Gender gender;
    private int level;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    /** Null for an empty id. */
    public static TDGAAccount setAccount(String accountId) {
        if (accountId == null || accountId.isEmpty())
            return null;
        TDGAAccount account = accounts.get(accountId);
        if (account == null) {
            account = new TDGAAccount(accountId);
            accounts.put(accountId, account);
        }
        return account.changed();
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        changed();
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        changed();
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        changed();
    }

    public void setAge(int age) {
        this.age = age;
        changed();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        changed();
    }

    public void setLevel(int level) {
        this.level = level;
        changed();
    }

    private TDGAAccount changed() {
        TalkingDataGA.record("account " + accountId + " type=" + accountType + " server=" + gameServer
                + " name=" + accountName + " age=" + age + " gender=" + gender + " level=" + level);
        return this;
    }

    public enum AccountType {
        ANONYMOUS
    }

    public enum Gender {
        MALE
    }
}
