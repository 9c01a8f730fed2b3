/*
 * Keeps the analytics account id from initAccount so that later level and name updates reach the
 * same account. initAccount must run first: setLevel and setName return early while the stored id
 * is still empty, and also when the SDK returns no account.
 */
package com.welnorex.h5.life;

import com.tendcloud.tenddata.TDGAAccount;

public class TalkingDataMgr {
    //全局唯一对象
    private  static TalkingDataMgr mInstace = null;
    public static  TalkingDataMgr getInstance()
    {
        if(mInstace == null)
            mInstace = new TalkingDataMgr();
        return mInstace;
    }
    /**
     * Static, so the id is shared across instances; an empty id passed to initAccount keeps the
     * updates disabled.
     */
    private static String  m_accountId = "";

    public void initAccount(String accountId, String currentgameServer,
                            int ServerLevel,String currentUSername) {
        m_accountId = accountId;
        TDGAAccount account= TDGAAccount.setAccount(m_accountId);
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        account.setGameServer(currentgameServer);
        account.setAccountName(currentUSername);
        account.setAge(0);
        account.setGender(TDGAAccount.Gender.MALE);
    }

    public void setLevel(int level) {
        if("".equals(m_accountId))
            return;
        TDGAAccount account = TDGAAccount.setAccount(m_accountId);
        if(account == null)
            return;
        account.setLevel(level);
    }

    public void setName(String name) {
        if("".equals(m_accountId))
            return;
        TDGAAccount account = TDGAAccount.setAccount(m_accountId);
        if(account == null)
            return;
        account.setAccountName(name);
    }
}
