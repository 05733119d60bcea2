package com.solvelix.wordvistas;

//***** app_data ******

class bb_app_data
{
}
