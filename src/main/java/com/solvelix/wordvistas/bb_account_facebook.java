package com.solvelix.wordvistas;

//***** account_facebook ******

class bb_account_facebook
{
}
