package com.solvelix.wordvistas;

//***** app_store ******

class bb_app_store
{
}
