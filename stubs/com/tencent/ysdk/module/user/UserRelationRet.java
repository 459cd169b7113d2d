// Stand-in for the channel SDK's (YSDK) relation-chain result.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
