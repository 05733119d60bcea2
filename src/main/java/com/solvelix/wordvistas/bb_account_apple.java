package com.solvelix.wordvistas;

//***** account_apple ******

class bb_account_apple
{
}
